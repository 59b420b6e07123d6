package com.quaderio.data

/**
 * An advert shown on the home screen: its image pops up once.
 */
class Publicity(val image: String)
