/*
 * MainHolder declares no members and carries no state or behaviour.
 */
package com.quaderio.ui.main;

public final class MainHolder {
}
