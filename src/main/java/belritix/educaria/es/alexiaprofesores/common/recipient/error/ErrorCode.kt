/*
 * Maps numeric error codes to string resource ids and to a flag saying whether the error should
 * log the user out. Both companion lookups scan values() in declaration order and return at the
 * first entry whose errorCode equals the input. If a code were listed twice, only the earlier
 * entry would ever be used. Codes that match no entry fall back to the NINETY_NINE message and to
 * no logout.
 */
package belritix.educaria.es.alexiaprofesores.common.recipient.error

import belritix.educaria.es.alexiaprofesores.R

import android.content.Context

enum class ErrorCode(val errorCode: Int, val errorDescription: Int, val isLogOut: Boolean) {
    /**
     * isLogOut is true only for THREE, FOUR and NINE, so shouldLogOut returns true for codes 3, 4
     * and 9 alone.
     */
    ONE(1, R.string.error_intitution_code_no_valid, false),
    TWO(2, R.string.error_credentials_no_valids, false),
    THREE(3, R.string.error_token_isnt_valid, true),
    FOUR(4, R.string.error_session, true),
    FIVE(5, R.string.error_check_no_valid, false),
    SIX(6, R.string.error_disabled_user, false),
    SEVEN(7, R.string.error_disabled_role, false),
    EIGHT(8, R.string.error_have_to_change_password, false),
    NINE(9, R.string.error_doesnt_create_token, true),
    TEN(10, R.string.error_without_evaluations, false),
    ELEVEN(11, R.string.error_cannot_deserialize, false),
    TWELVE(12, R.string.error_transaction_not_executed, false),
    THIRTEEN(13, R.string.error_schedule_doesnt_exist, false),
    FOURTEEN(14, R.string.error_not_enrolment, false),
    FIVETEEN(15, R.string.error_incidents_by_interval, false),
    SIXTEEN(16, R.string.error_decrypt, false),
    SEVENTEEN(17, R.string.error_end_session, false),
    EIGHTEEN(18, R.string.error_incidents_by_session, false),
    NINETEEN(19, R.string.error_cannot_calculate_average, false),
    TWENTY(20, R.string.error_cannot_change_state_meeting, false),
    TWENTY_ONE(21, R.string.error_without_collective, false),
    TWENTY_TWO(22, R.string.error_objective_not_measurable, false),
    TWENTY_THREE(23, R.string.error_without_addressee, false),
    TWENTY_FOUR(24, R.string.error_incidents_without_permissions, false),
    TWENTY_FIVE(25, R.string.error_no_licence, false),
    TWENTY_SIX(26, R.string.error_object_no_found, false),
    TWENTY_SEVEN(27, R.string.error_app_not_activate, false),
    TWENTY_EIGHT(28, R.string.error_detail_object_not_available, false),
    TWENTY_NINE(29, R.string.error_user_without_telephone, false),
    THIRTY(30, R.string.error_cannot_send_sms, false),
    THIRTY_ONE(31, R.string.error_authorization_code_no_valid, false),
    THIRTY_TWO(32, R.string.error_code_min_time, false),
    THIRTY_THREE(33, R.string.error_uncontrolled_service_execution, false),
    THIRTY_FOUR(34, R.string.error_invalid_date, false),
    NINETY_EIGHT(98, R.string.empty, false),
    NINETY_NINE(99, R.string.error_connection,false),
    FOURZEROFOUR(404, R.string.error_null_body, false),
    FIVEZEROTHREE(503, R.string.error_service_unavailable, false);

    companion object {
        /**
         * Resolves the matching entry's resource through the given Context. For example, 404
         * yields the text of R.string.error_null_body, while an unmatched code such as 42 falls
         * through to NINETY_NINE's resource.
         */
        fun getMessage(code: Int, context: Context): String {
            values().forEach {
                if (it.errorCode == code) return context.getString(it.errorDescription)
            }
            return context.getString(NINETY_NINE.errorDescription)
        }

        /**
         * Matches the code the same way getMessage does. For example, 3 returns true and 2 returns
         * false, and an unmatched code returns false rather than forcing a logout.
         */
        fun shouldLogOut(code: Int): Boolean {
            values().forEach {
                if (it.errorCode == code) return it.isLogOut
            }
            return false
        }
    }
}
