/*
 * Returns whatever string the wrapped Greeting's greet call produces.
 */
package app.com.brd.utils

class TimeOfDayGreeting(private val greeting: Greeting) {

     fun getGreetingFromTimeOfDay():String {
        return greeting.greet()
    }

}
