/*
 * Class with one private static string constant and no other members.
 */
package util.payment.support;

public class ConfigHolder {

    private static final String EMPTY = "";
}
