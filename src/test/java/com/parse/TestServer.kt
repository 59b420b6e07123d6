package com.parse

import java.net.URL

/** The server that the Parse SDK calls, taken away for a while (a closed port of this machine). */
object TestServer {
    fun <T> unreachable(block: () -> T): T {
        val server = ParseRESTCommand.server
        val retryDelay = ParseRequest.getDefaultInitialRetryDelay()
        ParseRESTCommand.server = URL("http://127.0.0.1:9/parse/")
        ParseRequest.setDefaultInitialRetryDelay(1)
        try {
            return block()
        } finally {
            ParseRESTCommand.server = server
            ParseRequest.setDefaultInitialRetryDelay(retryDelay)
        }
    }
}
