package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 默认拍摄美颜素材新版本合成版
 */
@ABKey("studio_beauty_effect_composer_group")
object StudioBeautyEffectComposerGroup {

    /**
     * default value
     */
    @Group(isDefault = true)
    const val OPTION_0 : Int = 0

    /**
     * WeChat SkinColorFace
     */
    @Group
    const val OPTION_1 : Int = 1

    /**
     * Snapchat ReshapeAll
     */
    @Group
    const val OPTION_2 : Int = 2

    /**
     * Pop Art 圆润脸蛋，滤镜，贴纸，眼睛大，嘴唇修饰，微笑，黑眼圈
     */
    @Group
    const val OPTION_3 : Int = 3

    /**
     * OPTION_4 has no comment naming its effect combination.
     */
    @Group
    const val OPTION_4 : Int = 4

    /**
     * Orginal PS POpArt + new_hb_normal_6001
     */
    @Group
    const val OPTION_5 : Int = 5

    /**
     * OPTION_6 has no comment either.
     */
    @Group
    const val OPTION_6 : Int = 6

    /**
     * Old PostFX_OldAge + PostFX_CoolColor + PostFX_AbstractColor_3 + PostFX_AbstractColor_6 + PostFX_Grayscale
     */
    @Group
    const val OPTION_7 : Int = 7

    /**
     * New PostFX_OldAge + PostFX_CoolColor + PostFX_AbstractColor_3 + PostFX_AbstractColor_6 + PostFX_Grayscale
     */
    @Group
    const val OPTION_8 : Int = 8

    /**
     * Old WeChat SkinColorFace + PostFX_Grayscale
     */
    @Group
    const val OPTION_9 : Int = 9

    /**
     * Old WeChat SkinColorFace + PostFX_CoolColor + PostFX_Grayscale
     */
    @Group
    const val OPTION_10 : Int = 10

    /**
     * Old WeChat SkinColorFace + PostFX_CoolColor + PostFX_Grayscale + new_hb_normal_6001
     */
    @Group
    const val OPTION_11 : Int = 11

    /**
     * Old WeChat SkinColorFace + PostFX_Grayscale + mask + eye + eyebrow + lip + teeth + video_eye_brightener_0.3 + new_hb_normal_6001
     */
    @Group
    const val OPTION_12 : Int = 12

    /**
     * Normal
     */
    @Group
    const val OPTION_13 : Int = 13

    /**
     * New WeChat SkinColor
     */
    @Group
    const val OPTION_14 : Int = 14

    /**
     * New WeChat SkinColor + PostFX_Grayscale
     */
    @Group
    const val OPTION_15 : Int = 15

    /**
     * New WeChat SkinColor + PostFX_CoolColor + PostFX_Grayscale
     */
    @Group
    const val OPTION_16 : Int = 16

    /**
     * New WeChat SkinColor + PostFX_CoolColor + PostFX_Grayscale + new_hb_normal_6001
     */
    @Group
    const val OPTION_17 : Int = 17

    /**
     * New WeChat SkinColor + PostFX_Grayscale + mask + eye + eyebrow + lip + teeth + video_eye_brightener_0.3 + new_hb_normal_6001
     */
    @Group
    const val OPTION_18 : Int = 18

    /**
     * new_hb_normal_6001
     */
    @Group
    const val OPTION_19 : Int = 19

    @Group
    const val OPTION_20 : Int = 20


    /**
     * The fallback 0 equals OPTION_0. Any integer the experiment sends is returned as is,
     * including ones with no matching constant.
     */
    @JvmStatic
    fun getValue() : Int {
        return ABTestManager.getInstance().getIntValue(StudioBeautyEffectComposerGroup::class.java, true, "studio_beauty_effect_composer_group", 31744, 0)
    }

}
