/*
 * Runs under Robolectric against the real App. It signs in, reads the token back, checks the
 * first-open text, then stores an older instant and checks the formatted label.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication() as App

    @Test fun jobs() = runBlocking {
        assertEquals("co:maria", app.authGateway.authenticate("maria").token)
        assertEquals("co:maria", app.authGateway.getAuthData().token)
        assertEquals("primera vez", app.lastUpdateTextProvider.getLatestUpdateText().text)
        // 10800000 ms is 180 minutes, which the hour bucket turns into SEVERAL_HOURS_AGO with
        // amount 3.
        app.getSharedPreferences("settings", android.content.Context.MODE_PRIVATE).edit().putLong("instant", System.currentTimeMillis() - 10800000).apply()
        val text = app.lastUpdateTextProvider.getLatestUpdateText()
        assertEquals("Última actualización: hace 3 horas", app.getString(text.resId, text.text))
    }
}
