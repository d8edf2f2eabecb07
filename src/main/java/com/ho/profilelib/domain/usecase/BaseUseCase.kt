/*
 * Declares a use case that holds a BaseRepository and has no methods.
 */
package com.ho.profilelib.domain.usecase

import com.ho.profilelib.domain.repository.BaseRepository

class BaseUseCase(private val baseRepository: BaseRepository)
