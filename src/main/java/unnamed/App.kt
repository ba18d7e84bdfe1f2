/*
 * Holds one auth gateway and one last-update text provider for the whole process, each built with
 * its dependencies.
 */
package unnamed

import android.app.Application

class App : Application() {
    val authGateway = AuthRepository(StubAuthService(), ExceptionHelper())
    val lastUpdateTextProvider = LastUpdateTextProvider(this, GetLastUpdateDataUseCase(), GetInstantAsDateTextUseCase(), AppSettingsRepository(this))
}
