// Stand-in for the remote sign-in server, in memory.
package unnamed

class StubAuthService : AuthService {
    private var token: String? = null

    override suspend fun fetchAuthData(country: String) = CallResponseStatus(token != null, token?.let(::AuthDataResponse))

    override suspend fun login(country: String, authRequest: AuthRequest) = authRequest.clientId.let {
        token = if (it.isBlank()) null else "$country:$it"
        fetchAuthData(country)
    }
}
