/*
 * Exemption indicator constants each carry a camelCase wire string, which is what parsing compares
 * against.
 */
package com.pelmevan.sinorewards.api

enum class PaymentResExemptionIndicator(val value: String) {
    LowValue("lowValue"),
    SecureCorporate("secureCorporate"),
    TrustedBeneficiary("trustedBeneficiary"),
    TransactionRiskAnalysis("transactionRiskAnalysis");

    companion object {
        fun fromRaw(raw: String?): PaymentResExemptionIndicator? {
            // Matching is exact: "LowValue" returns null, while "lowValue" returns LowValue.
            return values().firstOrNull { it.value == raw }
        }
    }
}
