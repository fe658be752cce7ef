package com.bytedance.domino.effects

/**
 * DSL receiver for declaring effects.
 */
@DominoEffectDslMarker
interface EffectDsl {
}
