// Stand-in for org.lsposed.hiddenapibypass: hands the exemptions to the runtime's own call by reflection.
package org.lsposed.hiddenapibypass;

public final class HiddenApiBypass {

    private HiddenApiBypass() {
    }

    /** Returns false when the runtime refuses the call. */
    public static boolean addHiddenApiExemptions(String... signaturePrefixes) {
        try {
            // This uses plain reflection, which the runtime's hidden-API checks may refuse; the
            // library gets past those checks.
            Class<?> vmRuntime = Class.forName("dalvik.system.VMRuntime");
            Object runtime = vmRuntime.getDeclaredMethod("getRuntime").invoke(null);
            vmRuntime.getDeclaredMethod("setHiddenApiExemptions", String[].class)
                    .invoke(runtime, (Object) signaturePrefixes);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
