package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.annotations.ABKey

/** "relation_label_click_enter": a relation label (type 5) that opens on click keeps its text short. Read by key. */
@ABKey("relation_label_click_enter")
object RelationLabelClickEnterExperiment
