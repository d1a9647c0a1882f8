/*
 * Two certificate kinds; any product type other than the conventional code counts as Islamic.
 */
package com.veldarex.tempbase.tempdata.models.npc

enum class NpcCertificateType {
    Conventional,
    Islamic
}
