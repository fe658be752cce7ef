package com.ss.android.ugc.aweme

/**
 * The passport server's answer to a request order's check (`/passport/safe/verify_req_order/`,
 * account/white/secondaryverify/SecondaryVerifyRequest); no code reads its fields.
 */
class VerifyReqOrderResponse
