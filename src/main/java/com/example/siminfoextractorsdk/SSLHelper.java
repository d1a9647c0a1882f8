/*
 * Declares an empty package-private class that has no members and no behavior.
 */
package com.example.siminfoextractorsdk;

class SSLHelper {
}
