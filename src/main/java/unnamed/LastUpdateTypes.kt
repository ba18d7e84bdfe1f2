/*
 * Turns a stored update instant into a kind of relative-time label with a count.
 * AppSettingsRepository reads that instant from the "settings" preferences.
 * GetLastUpdateDataUseCase then sorts the elapsed time into minute, hour, day or week buckets.
 */
package unnamed

import android.app.Application
import java.time.*
import unnamed.LastUpdateType.*

sealed class UiText {
    data class StringResourceText(val resId: Int, val text: String) : UiText()
}

enum class LastUpdateType {
    FIRST_OPEN, ONE_MINUTE_AGO, SEVERAL_MINUTES_AGO, ONE_HOUR_AGO, SEVERAL_HOURS_AGO,
    ONE_DAY_AGO, SEVERAL_DAYS_AGO, ONE_WEEK_AGO, SEVERAL_WEEKS_AGO, MORE_THAN_FOUR_WEEKS_AGO
}

class LastUpdateData(val type: LastUpdateType, val amount: Long = 0)

class GetLastUpdateDataUseCase {
    operator fun invoke(lastUpdateInstant: Instant?): LastUpdateData {
        // A null instant returns FIRST_OPEN at once. Otherwise whole minutes are truncated, so 59
        // seconds counts as 0.
        val minutes = Duration.between(lastUpdateInstant ?: return LastUpdateData(FIRST_OPEN), Instant.now()).toMinutes()
        return when {
            minutes < 60 -> of(minutes, ONE_MINUTE_AGO, SEVERAL_MINUTES_AGO)
            minutes < 1440 -> of(minutes / 60, ONE_HOUR_AGO, SEVERAL_HOURS_AGO)
            minutes < 10080 -> of(minutes / 1440, ONE_DAY_AGO, SEVERAL_DAYS_AGO)
            // The bound is inclusive: 40320 minutes gives SEVERAL_WEEKS_AGO with 4, and 40321
            // gives MORE_THAN_FOUR_WEEKS_AGO.
            minutes <= 40320 -> of(minutes / 10080, ONE_WEEK_AGO, SEVERAL_WEEKS_AGO)
            else -> LastUpdateData(MORE_THAN_FOUR_WEEKS_AGO)
        }
    }

    /**
     * A count of 0 or 1 gives the singular type with amount 0. For example, 180 minutes becomes
     * 180 / 60 = 3, which gives SEVERAL_HOURS_AGO with amount 3.
     */
    private fun of(amount: Long, one: LastUpdateType, several: LastUpdateType) =
        if (amount <= 1) LastUpdateData(one) else LastUpdateData(several, amount)
}

class GetInstantAsDateTextUseCase {
    operator fun invoke(instant: Instant) = instant.atZone(ZoneId.systemDefault()).toLocalDate().toString()
}

class AppSettings(val instant: Instant?)

class AppSettingsRepository(private val application: Application) {
    fun getSettings() = application.getSharedPreferences("settings", Application.MODE_PRIVATE).run {
        // The contains check keeps a missing key as null, not as the epoch.
        AppSettings(if (contains("instant")) Instant.ofEpochMilli(getLong("instant", 0)) else null)
    }
}
