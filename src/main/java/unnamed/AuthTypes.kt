/*
 * Defines the sign-in contracts: a gateway that yields AuthData, and a service that returns
 * AuthDataResponse wrapped in CallResponseStatus. ExceptionHelper rethrows whatever error a status
 * carries.
 */
package unnamed

interface AuthGateway {
    suspend fun getAuthData(): AuthData
    suspend fun authenticate(clientId: String): AuthData
}

interface AuthService {
    suspend fun fetchAuthData(country: String): CallResponseStatus<AuthDataResponse>
    suspend fun login(country: String, authRequest: AuthRequest): CallResponseStatus<AuthDataResponse>
}

/**
 * isSuccess, data and error are set independently, so a failed status may carry no exception.
 */
class CallResponseStatus<T>(val isSuccess: Boolean, val data: T?, val error: Exception? = null)

class AuthRequest(val clientId: String)

class AuthDataResponse(val token: String) {
    fun toAuthData() = AuthData(token)
}

class AuthData(val token: String)

class EmptyAuthDataException : Exception()

class UnsuccessfulResponseException : Exception()

class ExceptionHelper {
    /**
     * Returns null when there is no error, even if isSuccess is false.
     */
    fun handleError(callResponseStatus: CallResponseStatus<*>) = callResponseStatus.error?.let { throw it }
}
