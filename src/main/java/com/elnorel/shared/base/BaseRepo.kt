/*
 * Empty marker type that BaseViewModel accepts as its optional repository.
 */
package com.elnorel.shared.base

interface BaseRepo
