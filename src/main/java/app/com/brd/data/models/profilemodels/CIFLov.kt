package app.com.brd.data.models.profilemodels

// The CIF lists of values that ProfileRepo.getCifLov reads; no caller reads a field of it.
class CIFLov
