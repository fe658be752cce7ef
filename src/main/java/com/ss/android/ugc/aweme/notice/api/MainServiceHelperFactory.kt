/*
 * Function object that gets the main-service helper from MainServiceHelperImpl, passing false,
 * each time it is invoked.
 */
package com.ss.android.ugc.aweme.notice.api

import com.ss.android.ugc.aweme.notice.api.helper.IMainServiceHelper
import com.ss.android.ugc.aweme.services.MainServiceHelperImpl

object MainServiceHelperFactory : () -> IMainServiceHelper {
    override fun invoke(): IMainServiceHelper {
        return MainServiceHelperImpl.createIMainServiceHelperbyMonsterPlugin(false)
    }
}
