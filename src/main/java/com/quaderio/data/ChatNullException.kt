package com.quaderio.data

/**
 * Thrown when a chat message is sent to a chat slot that holds no chat.
 */
class ChatNullException : Exception()
