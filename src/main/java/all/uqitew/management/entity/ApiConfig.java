/*
 * The base address ends in a slash and the paths start without one, so concatenating them gives a
 * single separator.
 */
package all.uqitew.management.entity;

public class ApiConfig {
    public static final String baseUrl = "https://203.0.113.10/m/";
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String getPolicyInfo = "api/getPolicyInfo";
}
