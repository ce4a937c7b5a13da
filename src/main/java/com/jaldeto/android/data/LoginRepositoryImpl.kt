package com.jaldeto.android.data

import com.jaldeto.android.domain.model.User
import com.jaldeto.android.framework.remote.response.UserResponse

// Extension function to convert UserResponse (data layer) to User (domain layer)
private fun UserResponse.toUser(): User {
    // A null appleUserID becomes an empty string and a null shelterID becomes 0, so User never
    // holds null for these fields.
    return User(
        id = this.id,
        email = this.email,
        name = this.name,
        role = this.role,
        verified = this.verified,
        appleUserID = this.appleUserID ?: "",
        password = this.password,
        shelterID = this.shelterID ?: 0,
        updatedAt = this.updatedAt,
        createdAt = this.createdAt,
        imageURL = this.imageURL
    )
}
