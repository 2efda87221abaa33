/*
 * Fixed build constants: the library name and version, a 60-second timeout value, and flags
 * marking a non-debug release build with no suffix.
 */
package app.buildinfo;

public final class BuildInfo {

    public static final String LIBRARY_NAME = "razerdp.library";

    public static final String VERSION_NAME = "2.2.0";

    public static final int TIMEOUT_SECONDS = 60;

    public static final boolean IS_DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String BUILD_SUFFIX = "";
}
