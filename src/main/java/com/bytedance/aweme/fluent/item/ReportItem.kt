package com.bytedance.aweme.fluent.item

/**
 * One measurement inside a reported fluency event.
 */
class ReportItem
