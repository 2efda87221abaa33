// Stand-in for the IM SDK's config holder (env.AppConfig, part of the SDK's internals that the
// project does not hold): the screen density and resource resolver settings StringUtils reads.
package env;

public class AppConfig {
    public static float density = 1f;
    public static String resolverName;
    public static int resolverMode;
}
