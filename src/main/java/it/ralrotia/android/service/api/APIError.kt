package it.ralrotia.android.service.api

/**
 * The errorMessage becomes the message of the Throwable handed to the failing completion.
 */
enum class APIError(val errorMessage: String) {
    /**
     * The messages are fixed English text, not looked up in resources.
     */
    Unknown("Unknown error"),
    InternalError("Internal server error"),
    EmptyContent("No content")
}
