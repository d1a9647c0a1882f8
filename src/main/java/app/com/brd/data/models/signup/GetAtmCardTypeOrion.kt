/*
 * Two holder types with no fields, so any answer parsed into them keeps no data.
 */
package app.com.brd.data.models.signup

class GetAtmCardTypeOrion {

    class DtCardType
}
