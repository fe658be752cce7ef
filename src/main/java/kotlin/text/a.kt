/*
 * Wraps one MatchResult, exposed as a public JVM field.
 */
package kotlin.text

public class a(@JvmField public val a: MatchResult)
