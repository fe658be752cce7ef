package com.bytedance.ies.dmt.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bytedance.ies.dmt.ui.common.ColorModeManager;

/**
 * Shows one of a screen's states over its content: loading, empty, error or a custom view. The views of the
 * states come from a {@link Builder}; showing a state shows its view and hides the others, and
 * {@link #reset()} hides them all. The status view's own visibility is left to the screen.
 */
public class DmtStatusView extends FrameLayout {
  public static final int STATUS_NONE = -1;
  public static final int STATUS_LOADING = 0;
  public static final int STATUS_EMPTY = 1;
  public static final int STATUS_ERROR = 2;
  /** The builder's custom view, shown above any content. */
  public static final int STATUS_CUSTOM = 4;

  /** Indexed by status; 3 has no page of its own. */
  private final View[] statusViews = new View[5];
  private int status = STATUS_NONE;
  private a builder;

  public DmtStatusView(Context context) {
    this(context, null);
  }

  public DmtStatusView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DmtStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Takes the state views of the builder in place of the old ones. The status shown stays, now with
   * the builder's view; with none shown, the builder's status type shows.
   */
  public void setBuilder(a builder) {
    this.builder = builder;
    for (int i = 0; i < statusViews.length; i++) {
      if (statusViews[i] != null) {
        removeView(statusViews[i]);
      }
      statusViews[i] = builder == null ? null : builder.views[i];
      if (statusViews[i] != null) {
        if (statusViews[i].getParent() instanceof android.view.ViewGroup) {
          ((android.view.ViewGroup) statusViews[i].getParent()).removeView(statusViews[i]);
        }
        statusViews[i].setVisibility(GONE);
        addView(statusViews[i], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
      }
    }
    setStatus(status != STATUS_NONE || builder == null ? status : builder.statusType);
  }

  /** Recolors the standard pages for the color mode (ColorModeManager.LIGHT / DARK). */
  public void onColorModeChange(int colorMode) {
    for (View view : statusViews) {
      if (view instanceof DmtDefaultView) {
        ((DmtDefaultView) view).setColorMode(colorMode);
      }
    }
  }

  /** With {@code true} the standard pages are drawn in dark colors whatever the app's color mode. */
  public void setForceDarkTheme(boolean dark) {
    for (View view : statusViews) {
      if (view instanceof DmtDefaultView) {
        ((DmtDefaultView) view).setColorMode(dark ? ColorModeManager.DARK
            : builder != null ? builder.colorMode : ColorModeManager.getInstance().colorMode);
      }
    }
  }

  /** The height, in pixels, the status view takes at least, so its pages center in that height. */
  public void setUseScreenHeight(int height) {
    setMinimumHeight(height);
  }

  public a getBuilder() {
    return builder;
  }

  /** Shows the view of the status ({@link #STATUS_LOADING}, ...) alone; any other value shows none. */
  public void setStatus(int status) {
    this.status = status >= 0 && status < statusViews.length ? status : STATUS_NONE;
    for (int i = 0; i < statusViews.length; i++) {
      if (statusViews[i] != null) {
        statusViews[i].setVisibility(i == this.status ? VISIBLE : GONE);
      }
    }
  }

  public int getStatus() {
    return status;
  }

  public void showLoading() {
    setStatus(STATUS_LOADING);
  }

  public void showEmpty() {
    setStatus(STATUS_EMPTY);
  }

  public void showError() {
    setStatus(STATUS_ERROR);
  }

  /** A failed request: this widget set shows it on the error page. */
  public void showNetworkError() {
    showError();
  }

  public void reset() {
    setStatus(STATUS_NONE);
  }

  /** Same as {@link #reset()}; the flag is not used by this widget set. */
  public void reset(boolean flag) {
    reset();
  }

  public boolean isLoading() {
    return status == STATUS_LOADING;
  }

  public boolean isShowingEmpty() {
    return status == STATUS_EMPTY;
  }

  public boolean isShowingError() {
    return status == STATUS_ERROR;
  }

  public boolean isReset() {
    return status == STATUS_NONE;
  }

  /** Same as {@link #showError()}; the flag is not used by this widget set. */
  public void showError(boolean flag) { showError(); }

  /** Holds the loading, empty and error views for a {@link DmtStatusView}. */
  public static class a {
    protected final Context context;
    final View[] views = new View[5];
    int colorMode = ColorModeManager.getInstance().colorMode;
    /** The status shown as soon as a view takes this builder. */
    int statusType = STATUS_NONE;

    public a(Context context) {
      this.context = context;
    }

    public static a a(Context context) {
      return new a(context);
    }

    /** Uses the standard spinner as the loading view. */
    public a setDefaultLoadingView() {
      ProgressBar bar = new ProgressBar(context);
      bar.setIndeterminate(true);
      return setLoadingView(bar);
    }

    public a withDefaults() {
      return setDefaultLoadingView();
    }

    public a setLoadingView(View view) {
      views[STATUS_LOADING] = view;
      return this;
    }

    public a setEmptyView(View view) {
      views[STATUS_EMPTY] = view;
      return this;
    }

    /** An empty view made of a standard page showing the status. */
    public a setEmptyView(DmtDefaultStatus status) {
      return setEmptyView(defaultView(status));
    }

    public a setErrorView(View view) {
      views[STATUS_ERROR] = view;
      return this;
    }

    /** The status ({@link #STATUS_LOADING}, ...) a view shows when it takes this builder; -1 none. */
    public a setStatusType(int statusType) {
      this.statusType = statusType;
      return this;
    }

    /** The view of {@link #STATUS_CUSTOM}. */
    public a setCustomView(View view) {
      views[STATUS_CUSTOM] = view;
      return this;
    }

    /** The custom view inflated from a layout. */
    public a setCustomLayout(int layoutRes) {
      return setCustomView(android.view.LayoutInflater.from(context).inflate(layoutRes, null));
    }

    /** The standard page, empty until a status is set on it, as the custom view. */
    public a setDefaultCustomView() {
      return setCustomView(defaultView(new DmtDefaultStatus()));
    }

    /** A standard page showing the indicator as the loading view. */
    public a setLoadingIndicator(DmtDefaultStatus indicator) {
      return setLoadingView(defaultView(indicator));
    }

    /** The page of a failed load (the error page). */
    public a setStatusView(View view) {
      return setErrorView(view);
    }

    /** A standard page showing the indicator as the error page. */
    public a setStatusIndicator(DmtDefaultStatus indicator) {
      return setErrorView(defaultView(indicator));
    }

    /** An error page: picture, title, description and a button running the listener (a retry). */
    public a setErrorView(int placeholderRes, int titleRes, int descRes, int buttonRes, View.OnClickListener listener) {
      return setErrorView(defaultView(new DmtDefaultStatus.Builder(context).placeholder(placeholderRes)
          .title(titleRes).desc(descRes).button(buttonRes, listener).getStatus()));
    }

    /** An error page without picture. */
    public a setErrorView(int titleRes, int descRes, int buttonRes, View.OnClickListener listener) {
      return setErrorView(0, titleRes, descRes, buttonRes, listener);
    }

    /** Colors the standard pages made by this builder, those made already included. */
    public a setColorMode(int colorMode) {
      this.colorMode = colorMode;
      for (View view : views) {
        if (view instanceof DmtDefaultView) {
          ((DmtDefaultView) view).setColorMode(colorMode);
        }
      }
      return this;
    }

    private DmtDefaultView defaultView(DmtDefaultStatus status) {
      DmtDefaultView view = new DmtDefaultView(context);
      view.setStatus(status);
      view.setColorMode(colorMode);
      return view;
    }
  }

  /** The builder under its long name. */
  public static class Builder extends a {
    public Builder(Context context) {
      super(context);
    }

    public static Builder from(Context context) {
      return new Builder(context);
    }

    public static Builder create(Context context) {
      return new Builder(context);
    }

    public static Builder createDefaultBuilder(Context context) {
      return new Builder(context);
    }
  }
}
