package com.quaderio.data

/**
 * An advert shown on the home screen.
 */
class Publicity
