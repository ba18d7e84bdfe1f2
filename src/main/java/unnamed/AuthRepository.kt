/*
 * Implements AuthGateway by calling AuthService with a fixed country code and mapping successful
 * response data to AuthData. Both methods handle results the same way: success with null data
 * throws EmptyAuthDataException, and failure passes the response to exceptionHelper.handleError.
 */
package unnamed

class AuthRepository(
    private val authService: AuthService,
    private val exceptionHelper: ExceptionHelper,
): AuthGateway {
    private val countryCode = "co"

    override suspend fun getAuthData(): AuthData {
        val callResponseStatus = authService.fetchAuthData(country = countryCode)
        return if(callResponseStatus.isSuccess) {
            callResponseStatus.data?.toAuthData() ?: throw EmptyAuthDataException()
        } else {
            exceptionHelper.handleError(callResponseStatus)
            // Reached only if handleError returns normally, so a failed call never returns a
            // value.
            throw UnsuccessfulResponseException()
        }
    }

    override suspend fun authenticate(clientId: String): AuthData {
        val authRequest = AuthRequest(clientId = clientId)
        val callResponseStatus = authService.login(country = countryCode, authRequest = authRequest)
        return if(callResponseStatus.isSuccess) {
            callResponseStatus.data?.toAuthData() ?: throw EmptyAuthDataException()
        } else {
            exceptionHelper.handleError(callResponseStatus)
            throw UnsuccessfulResponseException()
        }
    }
}
