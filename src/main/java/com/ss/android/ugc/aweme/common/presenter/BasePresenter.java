package com.ss.android.ugc.aweme.common.presenter;

import com.ss.android.ugc.aweme.common.BaseModel;
import com.ss.android.ugc.aweme.common.IView;

/** The presenter of a model whose view is any {@link IView}. */
public class BasePresenter<M extends BaseModel> extends com.ss.android.ugc.aweme.common.BasePresenter<M, IView> {
}
