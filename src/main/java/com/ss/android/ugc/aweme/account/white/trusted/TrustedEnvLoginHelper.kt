/*
 * Picks the login fragment to show for the last-used login method and hands it back through
 * resultCallback instead of returning it. Experiment flags set the order of fallbacks: the plain
 * page when the main experiment is off, then a local check of the saved user info when the
 * optimisation experiment is off, then a cached trusted-environment user, and last a network fetch
 * limited by a one-second timeout. Each trusted-page path writes a HasMoreProperty into the
 * caller's extras under "trusted_env_page_config" before creating the trusted-environment
 * fragment, so the bundle is changed as a side effect.
 */
package com.ss.android.ugc.aweme.account.white.trusted

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.AppBuildConfig
import com.ss.android.ugc.aweme.account.login.LoginRecordStore
import com.ss.android.ugc.aweme.account.login.model.BaseLoginMethod
import com.ss.android.ugc.aweme.account.login.model.TPLoginMethod
import com.ss.android.ugc.aweme.account.util.LoginTypeUtils
import com.ss.android.ugc.aweme.account.util.SharePreferencesUtil
import com.ss.android.ugc.aweme.account.white.common.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.account.white.common.FragmentType
import com.ss.android.ugc.aweme.account.white.login.LoginFragmentProvider
import com.ss.android.ugc.aweme.account.white.phone.smslogin.TimeoutHandler
import com.ss.android.ugc.aweme.account.white.trusted.experiments.TrustedEnvLoginExperiment
import com.ss.android.ugc.aweme.account.white.trusted.experiments.TrustedEnvLoginFreshInstallExperiment
import com.ss.android.ugc.aweme.account.white.trusted.experiments.TrustedEnvLoginOptExperiment
import com.ss.android.ugc.aweme.user.trusted.TrustedEnvApi
import com.ss.android.ugc.aweme.user.trusted.TrustedEnvCache
import com.ss.android.ugc.aweme.user.trusted.TrustedEnvResponse
import com.ss.android.ugc.aweme.user.trusted.TrustedEnvUser
import com.ss.android.ugc.aweme.user.trusted.TrustedEnvUtils
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * <p>
 *  登录 - 可信使用方式时判断如何展示 TrustedEnvLoginFragment
 * </p>
 *
 */
object TrustedEnvLoginHelper {
    private val debugEnabled = AppBuildConfig.DEBUG

    /**
     * 当拿不到 [HasMoreProperty] 时，走普通登录页面
     */
    fun loadLastLoginFragment(
        owner: LifecycleOwner,
        lastLoginMethod: BaseLoginMethod,
        extras: Bundle,
        loadingCallback: () -> Unit,
        resultCallback: (BaseAccountFlowFragment) -> Unit
    ) {
        if (debugEnabled) {
            // 调试信息只在调试构建中拼装，不输出
            val debugInfo = buildString {
                append("Last login method: $lastLoginMethod, method name: ${lastLoginMethod.loginMethodName}, uid: ${lastLoginMethod.uid}")
                if (lastLoginMethod is TPLoginMethod) {
                    append(", tp_name: ${lastLoginMethod.thirdPartyUserInfo.userName}, tp_avatar: ${lastLoginMethod.thirdPartyUserInfo.avatarUrl}")
                }
                append(", username: ${lastLoginMethod.commonUserInfo.userName}, avatar: ${lastLoginMethod.commonUserInfo.avatarUrl}, secUid: ${lastLoginMethod.commonUserInfo.secUid}")
            }
        }

        val isExperiment = TrustedEnvLoginExperiment.isEnabled()

        // Built before any branch runs, so it is created even when a trusted page is returned.
        // Every fallback below reuses this same instance.
        val defaultFragment = LoginFragmentProvider.createFragment(lastLoginMethod.loginMethodName.name, extras)

        if (!isExperiment) {
            resultCallback(defaultFragment)
            return
        }
        //登录试验要校验
        // 未开启预拉，用上次登录的 secUid
        val isOptimizeEnable = TrustedEnvLoginOptExperiment.isEnabled()
        // Without the optimisation, the trusted page is offered only when validateUserInfo passes.
        // It uses the locally saved secUid, username and avatar and the d-ticket from shared
        // preferences, with no cache lookup or network call.
        if(!isOptimizeEnable) {
            var loginFragment = defaultFragment
            if (lastLoginMethod.validateUserInfo()) {
                val hasMoreProperty = HasMoreProperty(
                    lastLoginMethod.secUid, lastLoginMethod.username, lastLoginMethod.userAvatarUrl,
                    SharePreferencesUtil.getDTicket(), lastLoginMethod
                )
                // Same bundle key as in createTrustedEnvFragment. The fragment made on the next
                // line does not receive extras here.
                extras.putParcelable("trusted_env_page_config", hasMoreProperty)
                loginFragment = LoginFragmentProvider.createFragmentByType(FragmentType.TRUSTED_ENV_LOGIN)
            }

            resultCallback(loginFragment)
            return
        }
        //开启预拉
        //没有登录过, 并且没有开启新安装用户实验
        val noRecord = !LoginRecordStore.hasLoginRecords()
        if (debugEnabled) {
            val debugInfo = "Has login records: ${!noRecord}, TrustedEnvLoginFreshInstall: ${TrustedEnvLoginFreshInstallExperiment.isEnabled()}"
        }
        // A user with no login records gets a trusted page only when the fresh-install experiment
        // is on. Otherwise the default page is shown.
        if(noRecord && !TrustedEnvLoginFreshInstallExperiment.isEnabled()){
            resultCallback(defaultFragment)
            return
        }

        if (debugEnabled) {
            TrustedEnvCache.getUsers().forEachIndexed { _, user ->
                val debugInfo = "=> Last login: ${Date((user.loginTime ?: 0L) * 1000)}"
            }
        }

        // A cached trusted user matching the last secUid is used at once, and the fetch is
        // skipped.
        TrustedEnvCache.getUser(lastLoginMethod.secUid)?.let {
            if (debugEnabled) {
                val secUidMatches = it.secUid == lastLoginMethod.secUid
            }
            resultCallback(createTrustedEnvFragment(it, extras, lastLoginMethod))
            return
        }

        if (debugEnabled) {
            val debugInfo = "No valid cache found, should fetch: ${!TrustedEnvCache.isEmpty()}"
        }
        //没有缓存，则展示默认登录页
        if (TrustedEnvCache.isEmpty()) {
            resultCallback(defaultFragment)
            return
        }

        // The loading signal is raised only on the fetch path. None of the earlier branches call
        // it.
        loadingCallback()

        // The first lambda is the timeout action and falls back to the default page. The second
        // handles the fetched response.
        val handler = TimeoutHandler<TrustedEnvResponse>(
            owner,
            { resultCallback(defaultFragment) },
            { response ->
                if (debugEnabled) {
                    val debugInfo = "Fetched data size: ${response?.data?.users?.size}"
                }
                // A null response, null data or an empty user list each lead to the default page.
                // Otherwise only the first user in the list is considered, and it must pass
                // isValid.
                response?.let {
                    it.data?.let { data ->
                        // 边界错误: 接口没有返回值/返回空，使用普通登录页面
                        if (data.users.isNullOrEmpty()) {
                            resultCallback(defaultFragment)
                        } else {
                            // 校验过期机制
                            data.users!!.first().let { trustedEnvUser ->
                                if (debugEnabled) {
                                    val debugInfo = "D-ticket match: ${TrustedEnvUtils.getDTicket(trustedEnvUser.secUid).isNotEmpty()}"
                                }
                                //如果不可用，则展示默认登录页
                                if (!trustedEnvUser.isValid()) {
                                    resultCallback(defaultFragment)
                                } else {
                                    resultCallback(createTrustedEnvFragment(trustedEnvUser, extras, lastLoginMethod))
                                }
                            }
                        }
                    } ?: run {
                        resultCallback(defaultFragment)
                    }
                } ?: run {
                    resultCallback(defaultFragment)
                }
            }
        )

        val dTicket = TrustedEnvUtils.getDTicket(lastLoginMethod.secUid)
        val loginType = LoginTypeUtils.getLoginType(lastLoginMethod)
        val loginTime = lastLoginMethod.loginTime
        val platform = (lastLoginMethod as? TPLoginMethod)?.platform

        // TimeUnit.SECONDS.toMillis(1) gives 1000 ms. The timer starts before the request is sent.
        handler.startTimeout(TimeUnit.SECONDS.toMillis(1))

        TrustedEnvApi.fetchTrustedUsers(
            owner,
            lastLoginMethod.secUid,
            dTicket,
            loginType,
            loginTime,
            platform
        ) {
            // Results are routed through the handler rather than straight to resultCallback, so a
            // reply and the timeout go through the same object.
            handler.postResult(it)
        }
    }

    /**
     * The !! assertions mean a trusted user missing secUid, username or avatarUrl throws a
     * NullPointerException instead of falling back to the default page. The d-ticket is looked up
     * by that user's secUid, not the login method's. The page config goes into argumentBundle,
     * which is not passed to createFragmentByType.
     */
    private fun createTrustedEnvFragment(
        trustedEnvUser: TrustedEnvUser,
        argumentBundle: Bundle,
        method: BaseLoginMethod
    ): BaseAccountFlowFragment {
        with(trustedEnvUser) {
            val hasMoreProperty =
                HasMoreProperty(secUid!!, username!!, avatarUrl!!, TrustedEnvUtils.getDTicket(secUid), method)

            argumentBundle.putParcelable("trusted_env_page_config", hasMoreProperty)
        }

        return LoginFragmentProvider.createFragmentByType(FragmentType.TRUSTED_ENV_LOGIN)
    }

}
