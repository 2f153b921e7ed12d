package lorvilia.opencart.mobikul.network

/**
 * Supplies the ApiServiceProvider that network.ApiClient creates the API interface with.
 */
class ApiModule {
    fun provideApiServiceProvider(): ApiServiceProvider = ApiServiceProvider()
}
