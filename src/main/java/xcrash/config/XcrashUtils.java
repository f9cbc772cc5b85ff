/*
 * Empty final class whose private constructor stops instances being created outside it.
 */
package xcrash.config;

public final class XcrashUtils {

    private XcrashUtils() {}
}
