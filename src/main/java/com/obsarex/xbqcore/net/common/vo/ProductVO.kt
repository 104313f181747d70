/*
 * A sellable item: sku, name, description, current and old BigDecimal prices, and its features.
 */
package com.obsarex.xbqcore.net.common.vo

import java.math.BigDecimal

class ProductVO(
    val sku: String,
    val name: String,
    val description: String,
    val price: BigDecimal,
    val oldPrice: BigDecimal,
    val productFeatures: List<ProductFeatureVO>
)
