/*
 * Declares no members. JoinFansPortraitNotifyView holds an instance of it as a field.
 */
package com.bytedance.android.livesdk.fansclub;

public final class JoinMessagePresenter {
}
