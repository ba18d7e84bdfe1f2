/*
 * Builds the latest-update text for the UI from the last-opened instant in app settings.
 * getLastUpdateDataUseCase sorts that instant into a LastUpdateType and an amount. The matching
 * string resource is then resolved and wrapped in a StringResourceText for R.string.latest_update.
 */
package unnamed

import android.app.Application
import co.catalogosofertas.app.R

class LastUpdateTextProvider(
    private val application: Application,
    private val getLastUpdateDataUseCase: GetLastUpdateDataUseCase,
    private val getInstantAsDateTextUseCase: GetInstantAsDateTextUseCase,
    private val appSettingsRepository: AppSettingsRepository
) {
    suspend fun getLatestUpdateText(): UiText.StringResourceText {
        // The instant may be null, and it is passed to the use case unchanged.
        val lastOpenedAt = appSettingsRepository.getSettings().instant
        val lastUpdateData = getLastUpdateDataUseCase(lastUpdateInstant = lastOpenedAt)

        // Used as an expression, this when must cover every LastUpdateType, so a new type
        // without a branch will not compile.
        val text = when(lastUpdateData.type) {
            LastUpdateType.FIRST_OPEN -> application.getString(R.string.first_open)
            LastUpdateType.ONE_MINUTE_AGO -> application.getString(R.string.one_minute_ago)
            // For the several-unit cases, amount fills the resource's format argument, so an
            // amount of 5 is inserted into several_minutes_ago.
            LastUpdateType.SEVERAL_MINUTES_AGO -> application.getString(R.string.several_minutes_ago, lastUpdateData.amount)
            LastUpdateType.ONE_HOUR_AGO -> application.getString(R.string.one_hour_ago)
            LastUpdateType.SEVERAL_HOURS_AGO -> application.getString(R.string.several_hours_ago, lastUpdateData.amount)
            LastUpdateType.ONE_DAY_AGO -> application.getString(R.string.one_day_ago)
            LastUpdateType.SEVERAL_DAYS_AGO -> application.getString(R.string.several_days_ago, lastUpdateData.amount)
            LastUpdateType.ONE_WEEK_AGO -> application.getString(R.string.one_week_ago)
            LastUpdateType.SEVERAL_WEEKS_AGO -> application.getString(R.string.several_weeks_ago, lastUpdateData.amount)
            LastUpdateType.MORE_THAN_FOUR_WEEKS_AGO -> {
                // Older updates are shown as a formatted date instead of a relative time
                lastOpenedAt?.let {
                    getInstantAsDateTextUseCase(instant = it)
                } ?: ""
            }
        }

        // The text is already resolved here and travels alongside the resId of the surrounding
        // string.
        return UiText.StringResourceText(
            resId = R.string.latest_update,
            text = text,
        )
    }
}
