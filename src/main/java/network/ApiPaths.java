/*
 * Server method names passed as the path segment of form POST requests.
 */
package network;

public interface ApiPaths {
    String QUERY_ZK_CONFIG = "queryZKConfig";
    String TABS = "tabs";
    String QUOTATION = "quotation";
}
