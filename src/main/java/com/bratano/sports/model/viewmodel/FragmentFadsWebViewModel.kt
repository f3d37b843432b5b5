/*
 * Declares a plain AndroidX ViewModel with no state or methods.
 */
package com.bratano.sports.model.viewmodel

import androidx.lifecycle.ViewModel

class FragmentFadsWebViewModel : ViewModel() {

}
