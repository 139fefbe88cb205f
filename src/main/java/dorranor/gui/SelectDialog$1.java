/*
 * Declares an empty package-private class with no members.
 */
package dorranor.gui;

class SelectDialog$1
{
}
