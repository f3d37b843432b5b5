/*
 * Empty model class with no fields.
 */
package com.galmera.clibrary.net.model.response

class AllowData
