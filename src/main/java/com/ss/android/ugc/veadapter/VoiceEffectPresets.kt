/*
 * Holds a fixed table of named voice-effect presets, each stored as raw JSON text with the same
 * fourteen keys, for callers to look up by name and pass on to whatever parses them. Nothing here
 * parses or validates the JSON, so the strings are kept exactly as written.
 */
package com.ss.android.ugc.veadapter

/**
 * As a Kotlin object, the table is built once, on first access, and every caller shares that same
 * instance.
 */
object VoiceEffectPresets {

    /**
     * mapOf gives a read-only map that keeps insertion order, so iteration runs boy, girl, loli,
     * uncle, monster, none; get with any other key, including one cased differently, returns null.
     * Each value is a triple-quoted raw string, so its newlines and indentation are part of the
     * text, and JSON parsers skip them as whitespace. Every preset has its own "type" and
     * formatShiftOn false. Boy and loli differ only in type and semiton, and girl and uncle differ
     * only in type, semiton and octative, so editing a shared field in one leaves its twin
     * unchanged.
     */
    val presets = mapOf(
        "boy" to """{
                "type":7,
                "phaseResetMode":2,
                "semiton":-8.495404243469238,
                "formatShiftOn":false,
                "blockSize":2048,
                "phaseAdjustMethod":0,
                "octative":0.14029255509376526,
                "smoothOn":true,
                "centtone":3.0110294818878174,
                "transientDetectMode":2,
                "speedRatio":-0.030373087152838707,
                "windowMode":2,
                "pitchTunerMode":2,
                "processChMode":1
            }""",
        "girl" to """{
                "type":1,
                "phaseResetMode":0,
                "semiton":0,
                "formatShiftOn":false,
                "blockSize":1024,
                "phaseAdjustMethod":0,
                "octative":0.448803186416626,
                "smoothOn":false,
                "centtone":0,
                "transientDetectMode":0,
                "speedRatio":0,
                "windowMode":0,
                "pitchTunerMode":0,
                "processChMode":0
            }""",
        "loli" to """{
                "type":2,
                "phaseResetMode":2,
                "semiton":9,
                "formatShiftOn":false,
                "blockSize":2048,
                "phaseAdjustMethod":0,
                "octative":0.14029255509376526,
                "smoothOn":true,
                "centtone":3.0110294818878174,
                "transientDetectMode":2,
                "speedRatio":-0.030373087152838707,
                "windowMode":2,
                "pitchTunerMode":2,
                "processChMode":1
            }""",
        "uncle" to """{
                "type":3,
                "phaseResetMode":0,
                "semiton":-4,
                "formatShiftOn":false,
                "blockSize":1024,
                "phaseAdjustMethod":0,
                "octative":0,
                "smoothOn":false,
                "centtone":0,
                "transientDetectMode":0,
                "speedRatio":0,
                "windowMode":0,
                "pitchTunerMode":0,
                "processChMode":0
            }""",
        "monster" to """{
                "type":5,
                "phaseResetMode":1,
                "semiton":9.702205657958984,
                "formatShiftOn":false,
                "blockSize":2048,
                "phaseAdjustMethod":0,
                "octative":-1.6893284320831299,
                "smoothOn":true,
                "centtone":-0.2054227888584137,
                "transientDetectMode":2,
                "speedRatio":0.30875319242477417,
                "windowMode":1,
                "pitchTunerMode":0,
                "processChMode":1
            }""",
        "none" to """{
                "type":6,
                "phaseResetMode":2,
                "semiton":0,
                "formatShiftOn":false,
                "blockSize":2048,
                "phaseAdjustMethod":0,
                "octative":0,
                "smoothOn":false,
                "centtone":0,
                "transientDetectMode":2,
                "speedRatio":1,
                "windowMode":2,
                "pitchTunerMode":2,
                "processChMode":1
            }"""
    )

}
