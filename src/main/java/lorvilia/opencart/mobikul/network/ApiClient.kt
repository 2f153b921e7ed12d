package lorvilia.opencart.mobikul.network

import lorvilia.opencart.mobikul.networkManager.ApiInteface

/**
 * Hands out the API interface for a context: built with a ContextHolder and the provider that
 * creates the service (an ApiServiceProvider, given directly or through an ApiModule).
 */
class ApiClient private constructor(
    private val contextHolder: ContextHolder?,
    private val apiServiceProvider: ApiServiceProvider
) {

    /**
     * Null when no context was given or no Retrofit could be built.
     */
    fun getApiInterface(): ApiInteface? {
        val holder = contextHolder ?: return null
        return apiServiceProvider.createApiService(holder.getContext())
    }

    class Builder {
        private var contextHolder: ContextHolder? = null
        private var apiServiceProvider: ApiServiceProvider? = null

        fun setContextHolder(contextHolder: ContextHolder): Builder {
            this.contextHolder = contextHolder
            return this
        }

        fun setApiServiceProvider(apiServiceProvider: ApiServiceProvider): Builder {
            this.apiServiceProvider = apiServiceProvider
            return this
        }

        fun apiModule(apiModule: ApiModule): Builder {
            this.apiServiceProvider = apiModule.provideApiServiceProvider()
            return this
        }

        fun build(): ApiClient = ApiClient(contextHolder, apiServiceProvider ?: ApiServiceProvider())
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
