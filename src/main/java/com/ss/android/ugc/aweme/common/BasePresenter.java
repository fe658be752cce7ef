package com.ss.android.ugc.aweme.common;

/**
 * Joins a model to a view: sends the model's requests and hears back through
 * {@link #onSuccess}/{@link #onFailed}, which subclasses extend to update the view.
 */
public class BasePresenter<M extends BaseModel, V extends IView> implements INotifyListener {
    protected M mModel;
    public V mView;

    public void bindModel(M model) {
        if (mModel != null) mModel.removeNotifyListener(this);
        mModel = model;
        if (model != null) model.addNotifyListener(this);
    }

    public void bindView(V view) { mView = view; }

    public void unBindView() { mView = null; }

    public M getModel() { return mModel; }

    /** Sends the model's request; false when there is no model or it refused. */
    public boolean sendRequest(Object... params) {
        return mModel != null && mModel.sendRequest(params);
    }

    public boolean isLoading() { return mModel != null && mModel.isLoading(); }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailed(Exception e) {
    }
}
