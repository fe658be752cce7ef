/*
 * Empty final class; it declares no constants or other members.
 */
package com.ss.android.ugc.aweme.account.terminal;

public final class TerminalConstants {
}
