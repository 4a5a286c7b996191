/*
 * Ties each frequency constant to its exact wire string and parses such strings back into
 * constants.
 */
package com.pelmevan.sinorewards.api

enum class TimeFrequency(val value: String) {
    Daily("daily"),
    Weekly("weekly"),
    BiWeekly("biWeekly"),
    Monthly("monthly"),
    Quarterly("quarterly"),
    HalfYearly("halfYearly"),
    Yearly("yearly");

    companion object {
        /**
         * Matching is exact and case-sensitive, so null, an unknown value or "Daily" returns null
         * rather than failing.
         */
        fun fromRaw(raw: String?): TimeFrequency? = values().firstOrNull { it.value == raw }
    }
}
