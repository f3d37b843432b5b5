/*
 * Declares a view model with no members, on InlandBaseViewModel typed to Any.
 */
package com.bratano.sports.model.viewmodel

import com.galmera.clibrary.model.viewmodel.InlandBaseViewModel

class BonusExtractActViewModel : InlandBaseViewModel<Any>()
