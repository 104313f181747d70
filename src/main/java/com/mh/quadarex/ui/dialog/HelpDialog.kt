/*
 * Contract for showing the help dialog; HelpDialogImpl implements it.
 */
package com.mh.quadarex.ui.dialog

interface HelpDialog {
    fun show()
}
