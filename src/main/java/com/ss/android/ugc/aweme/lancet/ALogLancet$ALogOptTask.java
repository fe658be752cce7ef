package com.ss.android.ugc.aweme.lancet;

/**
 * The log-trim task whose Gson type token (TagCountMapTypeToken) reads its saved
 * tag-count map; the token is all the first commit shows of it.
 */
final class ALogLancet$ALogOptTask {
}
