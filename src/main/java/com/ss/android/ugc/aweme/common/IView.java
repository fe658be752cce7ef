package com.ss.android.ugc.aweme.common;

/** A view a presenter reports to. */
public interface IView {
}
